/*
 * Declares no methods; ZfrcTaskSendModel implements it with an empty body.
 */
package net.brasarex.activity.main.popularize.zfrc.model;

public interface IZfrcTaskSendModel {
}
