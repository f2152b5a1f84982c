/*
 * Declares nothing beyond what it inherits from BaseEntity.
 */
package com.norsarix.mvp.bean;

public class SearchHintEntity extends BaseEntity {
}
