/*
 * Declares an empty type with no methods, which MediaListModel implements.
 */
package net.brasarex.activity.main.popularize.zmt.model;

public interface IMediaListModel {
}
