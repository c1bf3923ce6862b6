package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * Makes sockets whose send buffer is limited to currentBufferSize bytes, so an upload is written
 * in pieces of that size. updateBufferSize also applies the new limit to the sockets already made.
 */
class RestrictedSocketFactory(bufferSize: Int) : SocketFactory() {

    var currentBufferSize: Int = bufferSize
        private set

    private val sockets = ArrayList<Socket>()

    @Synchronized
    fun updateBufferSize(size: Int) {
        currentBufferSize = size
        sockets.removeAll { it.isClosed }
        for (socket in sockets) {
            try {
                socket.sendBufferSize = size
            } catch (ignored: Exception) {
            }
        }
    }

    @Synchronized
    private fun restrict(socket: Socket): Socket {
        socket.sendBufferSize = currentBufferSize
        sockets.add(socket)
        return socket
    }

    override fun createSocket(): Socket = restrict(Socket())

    override fun createSocket(host: String?, port: Int): Socket =
        restrict(Socket()).apply { connect(java.net.InetSocketAddress(host, port)) }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        restrict(Socket()).apply {
            bind(java.net.InetSocketAddress(localHost, localPort))
            connect(java.net.InetSocketAddress(host, port))
        }

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        restrict(Socket()).apply { connect(java.net.InetSocketAddress(host, port)) }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        restrict(Socket()).apply {
            bind(java.net.InetSocketAddress(localAddress, localPort))
            connect(java.net.InetSocketAddress(address, port))
        }
}
