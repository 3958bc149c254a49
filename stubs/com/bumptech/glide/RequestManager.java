// Stand-in for Glide's request manager.
package com.bumptech.glide;

public class RequestManager {
}
