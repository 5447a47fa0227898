/*
 * Gives the text for one MultiRowView item; selection returns these objects.
 */
package com.daltato.widget.view.multirow;

public interface RowItem {
    String getText();
}
