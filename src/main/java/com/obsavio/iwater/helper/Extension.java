package com.obsavio.iwater.helper;

/**
 * A row holder whose content can slide aside to show its actions.
 */
public interface Extension {
    /**
     * How far the row may slide, the width of its actions.
     */
    float getActionWidth();

    void translationItemX(float dX);
}
