/*
 * Every database read goes through one shared instance. getConnection opens a new connection on
 * each call. getResultObject builds a single-column SELECT from a Criteria, binds the Criteria's
 * value as its only parameter, and closes the connection before returning.
 */
package com.adventnet.servicedesk.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the help desk's database. Its JDBC URL is the system property servicedesk.db.url; without
 * it, a file database under data/ that creates its tables when they are missing.
 */
public class DBUtilities {

  /**
   * DB_CLOSE_DELAY=-1 keeps the database open after its last connection closes. INIT runs
   * schema.sql on each new connection, so the script has to be safe to run again.
   */
  private static final String DEFAULT_URL = "jdbc:h2:./data/servicedesk;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

  private static DBUtilities dbUtil = new DBUtilities();

  public static DBUtilities getInstance() {
    return dbUtil;
  }

  public Connection getConnection() throws SQLException {
    // The property is read on every call, so setting it before the first connection is opened
    // switches every later connection to that database.
    return DriverManager.getConnection(System.getProperty("servicedesk.db.url", DEFAULT_URL));
  }

  // The column's value in the first row of the table that meets the criteria; null when no row does.
  public Object getResultObject(String tableName, Criteria criteria, String columnName) throws SQLException {
    Column column = criteria.getColumn();
    // Column names are quoted, since some of them (VALUE) are SQL keywords.
    String sql = "SELECT \"" + columnName + "\" FROM " + tableName + " WHERE "
        + column.getTableAlias() + ".\"" + column.getColumnName() + "\" = ?";
    Connection conn = getConnection();
    try {
      PreparedStatement ps = conn.prepareStatement(sql);
      ps.setObject(1, criteria.getValue());
      ResultSet rs = ps.executeQuery();
      // Only the first row is read. With several matches there is no ORDER BY, so which row comes
      // first is up to the database.
      return rs.next() ? rs.getObject(1) : null;
    } finally {
      conn.close();
    }
  }
}
