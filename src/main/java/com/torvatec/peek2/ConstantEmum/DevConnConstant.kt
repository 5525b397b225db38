/*
 * Holds fixed network endpoints: the base socket port and IP, and the water-quality device IP and
 * UDP ports.
 */
package com.torvatec.peek2.ConstantEmum

class DevConnConstant {
    companion object {

        const val base_socket_port = 50001
        /**
         * The system property overrides this IP when set; otherwise the default applies.
         */
        @JvmField val base_socket_ip: String = System.getProperty("peek2.base_socket_ip", "172.169.10.1")

        const val WATERQUALITY_IP = "172.169.10.12"

        const val WATERQUALITY_UDP_LOCALPORT = 20119
        const val WATERQUALITY_UDP_PORT = 20108

        const val WATERQUALITY_UDP_DATANUM = 60

    }
}
