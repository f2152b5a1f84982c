package com.norsarix.mvp.bean;

public class Uni02ClassificationListEntity extends BaseEntity {
}
