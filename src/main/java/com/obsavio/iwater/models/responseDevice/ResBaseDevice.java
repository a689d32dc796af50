package com.obsavio.iwater.models.responseDevice;

/**
 * A message whose payload sits under "data".
 */
public class ResBaseDevice<T> {
    private T data;

    public T getData() {
        return data;
    }
}
