// Stand-in for the EasingInterpolator library, which no registry serves: ShineButton's click
// animation names only this curve.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
