package com.bralatro.mcc.api.scriptprocessor.tasks.dns

import android.content.Context
import android.os.SystemClock

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.util.Random

class DnsTimeProvider(context: Context) {
    private var socket: DatagramSocket? = null

    fun getDnsTime(
        hostName: String,
        primaryDns: String?,
        secondaryDns: String?
    ): DnsResult {
        val randomChars = 10
        // Warm-up queries for a fixed host before the timed query
        for (i in 0 until randomChars) {
            try {
                //Build header
                // generate a pair of random characters
                // intended to help associate request and responses
                val randomCharGenerator1 = Random()
                val randomCharGenerator2 = Random()
                val allowedChars =
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456789"
                val c1 = allowedChars[randomCharGenerator1.nextInt(allowedChars.length)]
                val c2 = allowedChars[randomCharGenerator2.nextInt(allowedChars.length)]

                var header = ""
                header += c1 // transaction ID, 2 bytes
                header += c2
                header += "\u0001\u0000" // flags: recursion desired
                header += "\u0000\u0001\u0000\u0000\u0000\u0000\u0000\u0000" // one question, no other records

                //Build query
                // Query paired with address, will usually be something like 'google.com' (the
                // setting bralatro.dns.warmup.host). It's split down into small strings. Each string
                // is preceeded by it's length.
                val queryHost = System.getProperty("bralatro.dns.warmup.host", "google.com")!!
                var query = ""
                val elements = queryHost.split(".")
                if (queryHost.length >= 2) {
                    for (j in elements.indices) {
                        query += elements[j].length.toChar()
                        query += elements[j]
                    }
                    query += "\u0000\u0000\u0001\u0000\u0001" // root label, type A, class IN
                } else {
                    continue
                }

                //Concat the header and query to get the packet
                val packet = header + query

                //get IP address and setup socket to send query
                var dnsAddress: String? = null

                if (primaryDns != null) {
                    dnsAddress = primaryDns
                } else if (secondaryDns != null) {
                    dnsAddress = secondaryDns
                }

                if (dnsAddress != null) {
                    val addr = InetAddress.getByName(dnsAddress)
                    val status = packet
                    val data = status.toByteArray(StandardCharsets.US_ASCII)

                    //setup socket and send
                    val dp = DatagramPacket(data, data.size, addr, 53) //DNS servers listen on port 53.
                    socket = DatagramSocket()
                    socket!!.send(dp)
                    socket!!.soTimeout = (1000)

                    //Receive the reply
                    val buf = ByteArray(512) //DNS UDP responses are usually no greater than 512bytes
                    val reply = DatagramPacket(buf, buf.size)
                    socket!!.receive(reply)
                }
            } catch (e: IOException) {
            } finally {
                if (socket != null) {
                    socket!!.close()
                    socket!!.disconnect()
                }
            }
        }

        var result = DnsResult()
        if (primaryDns != null) {
            result = queryDnsServer(hostName, primaryDns)
        } else if (secondaryDns != null) {
            result = queryDnsServer(hostName, secondaryDns)
            return result
        }
        if ((result.time == -1L) || (result.errorCode > 0)) {
            if (secondaryDns != null) {
                result = queryDnsServer(hostName, secondaryDns)
                return result
            }
        }
        return result
    }

    private fun queryDnsServer(host: String, dnsServer: String): DnsResult {
        val result = DnsResult()
        try {
            //Build header
            // generate a pair of random characters
            // intended to help associate request and responses
            val randomCharGenerator1 = Random()
            val randomCharGenerator2 = Random()
            val allowedChars =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456789"
            val c1 = allowedChars[randomCharGenerator1.nextInt(allowedChars.length)]
            val c2 = allowedChars[randomCharGenerator2.nextInt(allowedChars.length)]

            var header = ""
            header += c1 // transaction ID, 2 bytes
            header += c2
            header += "\u0001\u0000" // flags: recursion desired
            header += "\u0000\u0001\u0000\u0000\u0000\u0000\u0000\u0000" // one question, no other records

            //Build query
            // Query paired with address, will usually be something like 'google.com'
            // It's split down into small strings. Each string is preceded by it's length.
            var query = ""
            val elements = host.split(".")
            if (host.length >= 2) {
                for (j in elements.indices) {
                    query += elements[j].length.toChar()
                    query += elements[j]
                }
                query += "\u0000\u0000\u0001\u0000\u0001" // root label, type A, class IN
            } else {
                //Make error here
                result.errorCode = 7
                return result
            }

            //Concat the header and query to get the packet
            val packet = header + query

            //get IP address and setup socket to send query
            val addr = InetAddress.getByName(dnsServer)
            val status = packet
            val data = status.toByteArray(StandardCharsets.US_ASCII)

            //setup socket and send
            // DNS servers listen on port 53.
            val dp = DatagramPacket(data, data.size, addr, 53)
            socket = DatagramSocket()
            socket!!.send(dp)
            socket!!.soTimeout = (5000)

            //Receive the reply
            // DNS UDP responses are usually no greater than 512bytes
            val buf = ByteArray(512)
            val reply = DatagramPacket(buf, buf.size)
            val tick = SystemClock.elapsedRealtime()
            socket!!.receive(reply)
            val tock = SystemClock.elapsedRealtime()

            //Convert the reply from bytes to int to work comfortably
            val constructReply = IntArray(reply.length)
            for (i in constructReply.indices) {
                constructReply[i] = reply.data[i].toInt() and 0xFF // +-127 thing
            }

            //Construct the result from the reply, check it and return
            return parseResponse(constructReply, data, tock - tick)

        } catch (e: UnknownHostException) {
            result.errorCode = 8
        } catch (e: SocketTimeoutException) {
            result.errorCode = 9
        } catch (e: IOException) {
        } finally {
            if (socket != null) {
                socket!!.close()
                socket!!.disconnect()
            }
        }
        return result
    }

    companion object {
        /**
         * parseResponse
         *
         * @param reply  reply as byte array converted to int array
         * @param byData original packet as byte array
         * @param time   timing of the request
         * @return DnsResult with flags set in errorCode
         */
        fun parseResponse(reply: IntArray, byData: ByteArray, time: Long): DnsResult {

            /*=====  Error Handling codes  ======

                   0       no error
                   1       Format Error - dns server couldnt understand the query
                   2       Server Failure - dns server unable to process query
                   3       Name Error - reference to non-existant domain name
                   4       Not Implemented
                   5       Refused - dns refuses to process query
                   6-15    Future Uses
            */
            val result = DnsResult()

            //add a whole bunch of checks here to see if request is response and where no_error
            if ((reply[0].toByte() == byData[0]) && (reply[1].toByte()
                == byData[1])
            ) {                                                                      //the response bytes should be same as query

                //RCODE 0-3 from second byte in reply                          bitString contains data from byte 3 of the reply                                                          bits 5-8 are the error codes
                val bitString = String.format(
                    "%8s", Integer.toBinaryString(reply[3] and 0xFF)
                ).replace(' ', '0')
                val errCode = bitString.substring(4)
                val errCodeValue = Integer.parseInt(errCode, 2)

                //Finish construction and return result
                if (errCodeValue != 0)             //If error code == 0, then this is correct, otherwise set
                {
                    when (errCodeValue) {
                        1 -> result.errorCode = 10
                        3 -> result.errorCode = 7
                        else -> result.errorCode = 11
                    }
                } else {
                    result.errorCode = 0
                    result.time = time
                }
            }
            return result
        }
    }
}
