package org.ixvito.sdk;

/**
 * ixvito 的sdk对外接口
 */

interface IIxvitoSDK {

}
