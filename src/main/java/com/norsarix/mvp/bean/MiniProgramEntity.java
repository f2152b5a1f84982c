package com.norsarix.mvp.bean;

public class MiniProgramEntity extends BaseEntity {
}
