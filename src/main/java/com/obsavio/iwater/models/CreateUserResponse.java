package com.obsavio.iwater.models;

/**
 * Answer of the user update call. AccountImpl only needs a non-null body, so no field is read.
 */
public class CreateUserResponse {
}
