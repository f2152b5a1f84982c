/*
 * Receives vivo push SDK callbacks and adds nothing to the inherited receiver.
 */
package com.ixtavo.czlx;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
}
