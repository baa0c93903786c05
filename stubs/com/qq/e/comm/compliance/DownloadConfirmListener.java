// Stand-in for the GDT ad SDK's download-confirm listener, which is not served. The stand-in
// serves no app-download ads, so it never asks a listener.
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
