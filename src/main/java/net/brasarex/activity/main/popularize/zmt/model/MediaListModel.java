/*
 * Implements IMediaListModel with no members, so it adds no behaviour or state.
 */
package net.brasarex.activity.main.popularize.zmt.model;

public class MediaListModel implements IMediaListModel {
}
