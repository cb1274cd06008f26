/*
 * Stand-in for the maker's query framework, which no registry serves: the condition that a column
 * equals a value. The comparator 0, equality, is the only one the program uses and the only one
 * this stand-in knows.
 */
package com.adventnet.ds.query;

public class Criteria {

  private Column column;
  private Object value;

  public Criteria(Column column, Object value, int comparator) {
    this.column = column;
    this.value = value;
  }

  public Column getColumn() {
    return column;
  }

  public Object getValue() {
    return value;
  }
}
