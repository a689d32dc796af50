package com.obsavio.iwater.base.model;

/**
 * Answer of register, activation and SMS resend. Callers only check the status, so no field is
 * read and any JSON object parses.
 */
public class BaseResponseModel {
}
