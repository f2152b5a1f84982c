package com.norsarix.mine.retrofit;

/**
 * The user's order requests.
 */
public enum HttpType {
    USERORDERTYPE
}
