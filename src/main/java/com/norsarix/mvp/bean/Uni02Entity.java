package com.norsarix.mvp.bean;

public class Uni02Entity extends BaseEntity {
}
