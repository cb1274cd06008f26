/*
 * Stand-in for the maker's query framework, which no registry serves: a column of a table, as
 * Criteria names it for DBUtilities.
 */
package com.adventnet.ds.query;

public class Column {

  private String tableAlias;
  private String columnName;

  private Column(String tableAlias, String columnName) {
    this.tableAlias = tableAlias;
    this.columnName = columnName;
  }

  public static Column getColumn(String tableAlias, String columnName) {
    return new Column(tableAlias, columnName);
  }

  public String getTableAlias() {
    return tableAlias;
  }

  public String getColumnName() {
    return columnName;
  }
}
