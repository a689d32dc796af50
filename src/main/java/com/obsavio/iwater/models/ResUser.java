package com.obsavio.iwater.models;

/**
 * Answer of the device add, remove and rename calls. Callers only check the status, so no field is
 * read and any JSON object parses.
 */
public class ResUser {
}
