package com.norsarix.mvp.bean;

public class Uni02ClassificationEntity extends BaseEntity {
}
