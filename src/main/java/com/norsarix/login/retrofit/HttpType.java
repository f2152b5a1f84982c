package com.norsarix.login.retrofit;

/**
 * The kinds of request the login, shop and store models make: login, JSON posts, and user-centre
 * reads.
 */
public enum HttpType {
    LOGINTYPE, LOGINTYPEPOST, USERCENTERTYPE
}
