// Stand-in for the partner API client of the VPN SDK (not served): a type only.
package com.anchorfree.partner.api;

public class a_2 {
}
