package com.ss.android.ugc.aweme.feed.model;

/**
 * Reads the kind of an item's newer relation label. Follow kind: 15 (a friend follows the author).
 * Interactive kinds: 2 and 22 (liked), 3 (reposted), 4 (commented).
 */
public final class RelationLabelHelper {
    private RelationLabelHelper() {
    }

    /** The item has a newer relation label with a type and at least one named friend. */
    public static boolean hasNewRelationLabel(Aweme aweme) {
        if (aweme == null || aweme.getFeedRelationLabel() == null) return false;
        RelationLabelNew label = aweme.getFeedRelationLabel();
        return label.getType() != null && label.getUserList() != null && !label.getUserList().isEmpty();
    }

    public static boolean hasNewFollowRelationLabel(Aweme aweme) {
        return hasNewRelationLabel(aweme) && hasNewFollowRelationLabel(aweme.getFeedRelationLabel().getType());
    }

    public static boolean hasNewFollowRelationLabel(Integer type) {
        return type != null && type == 15;
    }

    public static boolean hasNewInteractiveRelationLabel(Aweme aweme) {
        return hasNewRelationLabel(aweme) && hasNewInteractiveRelationLabel(aweme.getFeedRelationLabel().getType());
    }

    public static boolean hasNewInteractiveRelationLabel(Integer type) {
        return type != null && (type == 2 || type == 22 || type == 3 || type == 4);
    }
}
