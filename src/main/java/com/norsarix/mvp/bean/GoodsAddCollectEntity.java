package com.norsarix.mvp.bean;

public class GoodsAddCollectEntity extends BaseEntity {
}
