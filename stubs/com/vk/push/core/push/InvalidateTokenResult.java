// Stands in for the RuStore/VK push SDK (not served by the registries).
package com.vk.push.core.push;

public enum InvalidateTokenResult {
    OK
}
