/*
 * Implements IZfrcTaskSendModel with no members, holding neither state nor behaviour.
 */
package net.brasarex.activity.main.popularize.zfrc.model;

public class ZfrcTaskSendModel implements IZfrcTaskSendModel {

}
