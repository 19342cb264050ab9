package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
* Instances of this class represent ZIP archive entries.
*/
public class ZipEntry
{
	public Logger logger = Logger.getLogger(ZipEntry.class);

	private static int HAS_SIZE = 1;
	private static int HAS_COMPRESSED_SIZE = 2;
	private static int HAS_CRC = 4;
	private static int HAS_TIME = 8;

	private String name;
	private int size;
	private int compressedSize;
	private int crc;
	private int time;

	private short flags = 0;
	private short method = -1;
	private byte[] extra = null;
	private String comment = null;
    
	public int offset;
	public int attributes;

	/**
	* Creates a zip entry with the given name.
	* @param name the name. May include directory components separated
	* by '/'.
	*
	* @exception IllegalArgumentException if name length > 0xffff.
	*/
	public ZipEntry(String name)
	{
		int length = name.length();
		if (length > 65535 )
			throw new IllegalArgumentException("name length is " + length);
		this.name = name;
	}

	private ZipEntry() { }

	/**
	* Sets the time of last modification of the entry in DOS format.
	*/
	public final void setTime(int time)
	{
		this.time = time;
		this.flags |= HAS_TIME;
	}
	
	/**
	 * Gets the time of last modification of the entry in DOS format.
	 * @return the DOS time, 0 if no time was specified.
	 */
	public final int getTime()
	{
		return (flags & HAS_TIME) == 0 ? 0 : time;
	}
	/**
	* Gets the name of the entry.
	* @return the name.
	*/
	public String getName() { return name; }

	/**
	* Sets the time of last modification of the entry.
	* @param the time of the modification.
	*/
	public void setTimeMillis(long time)
	{
		Calendar cal = Calendar.getInstance();
		synchronized (cal) 
		{
			cal.setTime(new Date(time));
			// Packs the DOS layout from high bit to low: 7 bits of years since 1980, 4 bits month
			// (Calendar months are 0-based, hence +1), 5 bits day, 5 bits hour, 6 bits minute, 5
			// bits seconds/2. The last term is shifted right, not left, so odd seconds round down.
			this.time = (cal.get(Calendar.YEAR)-1980 & 0x7f) << 25
				| (cal.get(Calendar.MONTH) + 1) << 21 
				| (cal.get(Calendar.DATE)) << 16 
				| (cal.get(Calendar.HOUR_OF_DAY)) << 11
				| (cal.get(Calendar.MINUTE)) << 5 
				| (cal.get(Calendar.SECOND)) >> 1;
		}
		flags |= HAS_TIME;
	}

	/**
	* Gets the time of last modification of the entry.
	* @return the time of the modification, -1 if no time.
	*/
	public long getTimeMillis()
	{
		if ((flags & HAS_TIME) == 0)
			return -1;
		
		// Unpacks the same layout setTimeMillis builds; seconds are stored halved, so a field
		// value of 29 gives 58 seconds.
		int sec = 2 * (time & 0x1f);
		int min = (time >> 5) & 0x3f;
		int hrs = (time >> 11) & 0x1f;
		int day = (time >> 16) & 0x1f;
		// Calendar months are 0-based while the DOS field holds 1..12, so 1 (January) becomes 0.
		int mon = ((time >> 21) & 0xf) - 1;
		int year = ((time >> 25) & 0x7f) + 1980;
		
		try 
		{
			Calendar cal = Calendar.getInstance();
			synchronized (cal) 
			{
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, mon);
				cal.set(Calendar.DATE, day);
				cal.set(Calendar.HOUR_OF_DAY, hrs);
				cal.set(Calendar.MINUTE, min);
				cal.set(Calendar.SECOND, sec);
				cal.set(Calendar.MILLISECOND, 0);
				return cal.getTime().getTime();
			}
		}
		catch (RuntimeException ex) 
		{
			/* Ignore illegal time stamp */
			flags &= ~HAS_TIME;
		}
		
		return -1;
	}

	/**
	 * Sets the size of the uncompressed data.
	 * @exception IllegalArgumentException if size is not in 0..0xffffffffL
	 */
	public void setSize(long size)
	{
		// Any bit above the low 32 is rejected, which also rejects negative values; 0xffffffffL is
		// stored as int -1 and read back unsigned.
		if ((size & 0xffffffff00000000L) != 0)
			throw new IllegalArgumentException();
		this.size = (int) size;
		this.flags |= HAS_SIZE;
	}

	/**
	 * Gets the size of the uncompressed data.
	 * @return the size or -1 if unknown.
	 */
	public long getSize()
	{
		// Masking with a long literal restores the unsigned value, so a stored -1 reads as
		// 4294967295.
		return ((flags & HAS_SIZE) != 0) ? size & 0xffffffffl : -1l;
	}
    
	/**
	 * Sets the size of the compressed data.
	 */
	public void setCompressedSize(long csize)
	{
		if ((csize & 0xffffffff00000000L) != 0)
			throw new IllegalArgumentException();
		this.compressedSize = (int) csize;
		this.flags |= HAS_COMPRESSED_SIZE;
	}

	/**
	 * Gets the size of the compressed data.
	 * @return the size or -1 if unknown.
	 */
	public long getCompressedSize()
	{
		// As in getSize, the long mask reads the stored value back unsigned.
		return ((flags & HAS_COMPRESSED_SIZE) != 0) ? compressedSize & 0xffffffffl : -1l;
	}

	/**
	* Sets the crc of the uncompressed data.
	* @exception IllegalArgumentException if crc is not in 0..0xffffffffL
	*/
	public void setCrc(long crc)
	{
		if ((crc & 0xffffffff00000000L) != 0)
			throw new IllegalArgumentException();
		this.crc = (int) crc;
		this.flags |= HAS_CRC;
	}

	/**
	* Gets the crc of the uncompressed data.
	* @return the crc or -1 if unknown.
	*/
	public long getCrc()
	{
		// A CRC of 0xffffffff reads back as 4294967295, distinct from the -1 "unknown" result.
		return (flags & HAS_CRC) != 0 ? crc & 0xffffffffl : -1l;
	}

	/**
	* Sets the compression method (0 for stored, 8 for deflated).
	* @exception IllegalArgumentException if method is not supported.
	*/
	public void setMethod(int method)
	{
		// Only 0 and 8 are accepted; the field stays -1 until a method is set.
		if (method != 0
			&& method != 8)
			throw new IllegalArgumentException();
		this.method = (short) method;
	}

	/**
	* Gets the compression method. 
	* @return the compression method or -1 if unknown.
	*/
	public int getMethod() { return method; }

	/**
	* Sets the extra data.
	* @exception IllegalArgumentException if extra is longer than 0xffff bytes.
	*/
	public void setExtra(byte[] extra) 
	{
		if (extra == null) 
		{
			this.extra = null;
			return;
		}
		if (extra.length > 0xffff)
			throw new IllegalArgumentException();
		this.extra = extra;
		try 
		{
			int pos = 0;
			// Walks records of 2-byte little-endian signature, 2-byte little-endian length and
			// data; a truncated record runs past the array and is stopped by the empty catch
			// below.
			while (pos < extra.length) 
			{
				int sig = extra[pos++] & 0xff | (extra[pos++] & 0xff) << 8;
				int len = extra[pos++] & 0xff | (extra[pos++] & 0xff) << 8;
				// Extended timestamp field with the modification time flag set
				if (sig == 0x5455 
					&& (extra[pos] & 1) != 0) {
					// Reads the 4-byte little-endian seconds value following the flags byte and
					// passes it to setTimeMillis in milliseconds.
					long time = extra[pos+1] & 0xff
						| (extra[pos+2] & 0xff) << 8
						| (extra[pos+3] & 0xff) << 16
						| (extra[pos+4] & 0xff) << 24;
					setTimeMillis(time * 1000L);
				}
				// Skips the whole record body, so fields after the timestamp in the same record
				// are not read.
				pos += len;
			}
		} catch (ArrayIndexOutOfBoundsException ex) { }
	}

	/**
	* Gets the extra information.
	* @return the extra information.
	*/
	public byte[] getExtra() { return this.extra; }

	/**
	* Gets the entry comment.
	* @return the comment or null if none.
	*/
	public String getComment() { return this.comment; }
	
	/**
	 * Gets true, if the entry is a directory.  This is solely
	 * determined by the name, a trailing slash '/' marks a directory.  
	 */
	public boolean isDirectory() 
	{
		int nlen = name.length();
		// An empty name is never a directory.
		return nlen > 0 && name.charAt(nlen - 1) == '/';
	}

	/**
	* Gets the string representation of this ZipEntry.  This is just
	* the name as returned by getName().
	*/
	public String toString() { return name; }

	/**
	 * Only the name takes part, so entries with the same name hash alike.
	 */
	public int hashCode() { return name.hashCode(); } 

}
