package com.norsarix.mvp.view;

/**
 * Marker for the views of the MVP contracts.
 */
public interface IView {
}
