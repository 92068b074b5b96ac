package ai.priledex.obfs.model2;

/**
 * Six constants whose ordinals run in declared order, from 0 for IMAGE to 5 for UNKNOWN.
 */
public enum AttachmentType {
    IMAGE,
    GIF,
    VIDEO,
    AUDIO,
    PDF,
    UNKNOWN;
    }
