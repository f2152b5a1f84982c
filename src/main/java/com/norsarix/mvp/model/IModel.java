package com.norsarix.mvp.model;

/**
 * Marker for the models of the MVP contracts.
 */
public interface IModel {
}
