package com.norsarix.mvp.bean;

public class CollectionEntity extends BaseEntity {
}
