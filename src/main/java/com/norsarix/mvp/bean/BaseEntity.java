package com.norsarix.mvp.bean;

/**
 * Base of every response bean. It declares no field: the beans give "code" different types
 * (int in some, String in others), so each declares its own code and message.
 */
public class BaseEntity {
}
