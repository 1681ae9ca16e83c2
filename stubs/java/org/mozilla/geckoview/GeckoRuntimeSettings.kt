// Stand-in for GeckoView's GeckoRuntimeSettings: the runtime's settings, made through its Builder.
package org.mozilla.geckoview

class GeckoRuntimeSettings private constructor() {
    class Builder {
        fun build() = GeckoRuntimeSettings()
    }
}
