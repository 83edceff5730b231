package com.lorroro.zxbb.push.gtPush;

import com.igexin.sdk.PushService;

/**
 * The app's own Getui push service: the SDK's PushService, in which the SDK runs its connection, so
 * it adds nothing.
 */
public class GTService extends PushService {
}
