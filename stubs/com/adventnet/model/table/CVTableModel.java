/*
 * Stand-in for the maker's table model, which no registry serves: one page of rows, each a
 * HashMap keyed "Table.COLUMN", and the count of all the rows that the query matched.
 */
package com.adventnet.model.table;

import java.util.List;

public class CVTableModel {

  private List rows;
  private long totalRecordsCount;

  public CVTableModel(List rows, long totalRecordsCount) {
    this.rows = rows;
    this.totalRecordsCount = totalRecordsCount;
  }

  public long getTotalRecordsCount() {
    return totalRecordsCount;
  }

  public int getRowCount() {
    return rows.size();
  }

  public Object getRow(int index) {
    return rows.get(index);
  }
}
