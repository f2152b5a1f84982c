package com.norsarix.mvp.bean;

public class Uni02PageEntity extends BaseEntity {
}
