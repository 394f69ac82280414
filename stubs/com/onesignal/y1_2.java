// Stand-in for the push SDK's response handler type (not served): a type only.
package com.onesignal;

public interface y1_2 {
}
