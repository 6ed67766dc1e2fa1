// Stand-in for the Play in-app review library's ReviewInfo type; the stand-in's one kind is
// f.c.b.e.a.e.c_2.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
