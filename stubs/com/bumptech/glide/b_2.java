// Stand-in for com.bumptech.glide.Glide under its minified name b_2 (callers write b_2.v(ctx)).
package com.bumptech.glide;

public class b_2 extends Glide {
}
