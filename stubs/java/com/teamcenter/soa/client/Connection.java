package com.teamcenter.soa.client;

/**
 * Stand-in for the PLM client's connection, not the real client: the services it is handed to all
 * read the in-memory Store.
 */
public class Connection {
}
