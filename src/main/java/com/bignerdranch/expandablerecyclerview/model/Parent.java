package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/**
 * Stands in for the expandable-list library's parent item (not served by Maven Central): a group
 * with its child items and whether it starts expanded. lorvilia.opencart.mobikul.ExpandableGroup
 * implements it.
 */
public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
