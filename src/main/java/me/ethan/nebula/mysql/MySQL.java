/*
 * Opens the one JDBC connection that other classes fetch through getConnection, and makes sure the
 * ranks and players tables exist before any query runs.
 */
package me.ethan.nebula.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

    private Connection connection;

    // Connects and creates the missing tables
    public MySQL(String url, String username, String password) {
        try {
            connection = DriverManager.getConnection(url, username, password);
            // Ranks keep permission and inheritance text that defaults to empty, while players map
            // a 36-character UUID string to a rank name.
            connection.prepareStatement("CREATE TABLE IF NOT EXISTS ranks (NAME VARCHAR(64) PRIMARY KEY, PERMISSIONS TEXT NOT NULL DEFAULT (''), INHERITANCE TEXT NOT NULL DEFAULT (''))").executeUpdate();
            connection.prepareStatement("CREATE TABLE IF NOT EXISTS players (UUID CHAR(36) PRIMARY KEY, RANK_NAME VARCHAR(64))").executeUpdate();
        } catch (SQLException e) {
            // Failures are only printed, so the plug-in still enables even without a connection.
            e.printStackTrace();
        }
    }

    public Connection getConnection() {
        return connection;
    }
}
