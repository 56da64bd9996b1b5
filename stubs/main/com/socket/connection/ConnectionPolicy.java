/*
 * Stand-in for a type of an outside socket library, which can't be had here. The conversation
 * monitor builder only holds a value of it and hands it to the monitor.
 */
package com.socket.connection;

public class ConnectionPolicy {
}
