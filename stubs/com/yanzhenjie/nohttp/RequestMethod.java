// Stand-in for NoHttp's RequestMethod (com.yanzhenjie.nohttp), which no registry serves.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    POST
}
