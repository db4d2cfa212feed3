/*
 * Declares no methods, so implementing it imposes no code obligations.
 */
package com.solsavex.common.util;

public interface NoProGuard {

    // 标记接口：实现此接口的类在混淆时保持类名和成员名不变
}
