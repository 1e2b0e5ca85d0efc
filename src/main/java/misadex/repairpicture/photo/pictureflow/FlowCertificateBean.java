/*
 * Holds four credential strings (access key ID, region, secret access key and service) as a
 * serializable bean that is read and written through plain getters and setters. Construction
 * leaves all four strings null and runs eleven try blocks of the same shape on the public float
 * repairId, which starts and ends at zero. The strings stay null until their setters are called,
 * and no method in the class reads them.
 */
package misadex.repairpicture.photo.pictureflow;

import java.io.Serializable;

public class FlowCertificateBean implements Serializable {
	/**
	 * The four credential strings are not transient, so Java serialization writes each of them,
	 * the secret key included, along with repairId; none gets a value here, so each stays null
	 * until its setter runs.
	 */
	private String accessKeyID;
	private String region;
	private String secretAccessKey;
	private String service;
	/**
	 * Each of the eleven blocks acts only on repairId; since that field has no initializer it
	 * enters the constructor as 0.0f, and each block returns it to 0, so a new instance finishes
	 * construction with repairId at 0.
	 */
	public FlowCertificateBean(){
		// Filler arithmetic on repairId only; the credential fields are left untouched.
		int i; 
		try {
			
			// Worked trace from 0: this step makes repairId 1, so the non-negative branch below is
			// taken.
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			// The loop condition increments repairId before comparing it, so starting from 1 it
			// runs nine increments and stops when the value reaches 10, well inside the cap of 23
			// passes; i only counts passes and is not read afterwards.
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				// Only a negative repairId comes here; each pass adds one, and the loop stops once
				// the value reaches 5 or after ten passes.
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			// The cast truncates toward zero, so 10.0f becomes 10, which matches none of the
			// labels 0 to 4, and repairId passes through unchanged; values 0 to 4 would instead be
			// shifted by the amounts in the cases.
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			// Any value of 10 or more is reset to 0, which brings repairId from 10 back to 0 at
			// the end of each block and gives the next block the same starting point.
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			// A caught exception is printed and construction goes on with the next block instead
			// of failing.
			e.printStackTrace();
		}

		// Because the first block left repairId at 0, this block follows the same trace (0 to 1,
		// up to 10, then back to 0), as do the blocks after it.
		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId += 1;
				break;
			case 1:
				repairId -= 1;
				break;
			case 2:
				repairId += 3;
				break;
			case 3:
				repairId += 4;
				break;
			case 4:
				repairId += 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId =  0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// In this last block the explicit float casts in the switch and the reset give the same
		// results as the compound assignments in the earlier blocks, so repairId again ends at 0.
		try {
			repairId = (float)repairId + 1;
			
			if ((float)repairId >= 0) {
			for (i = 0; i < 23 && (!((repairId += 1) >= 10)); i++ ) {
			}} else {
				for (i = 0; i < 10 && (!((repairId += 1) >= 5)) ; i++ ) {
				}
			}
			switch ((int) repairId ) {

			case 0:
				repairId = (float)repairId + 1;
				break;
			case 1:
				repairId = (float)repairId - 1;
				break;
			case 2:
				repairId = (float)repairId + 3;
				break;
			case 3:
				repairId = (float)repairId + 4;
				break;
			case 4:
				repairId = (float)repairId + 8;
				break;
			}
			if ((float)repairId >= 10) 
    			repairId = (float) 0;
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Each getter returns the stored reference directly, or null if its setter has not been
	 * called.
	 */
	public String getAccessKeyID() {
		return accessKeyID;
	}

	/**
	 * Each setter stores its argument as given, including null or an empty string, with no checks
	 * and no effect on the other fields.
	 */
	public void setAccessKeyID(String accessKeyID) {
		this.accessKeyID = accessKeyID;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getSecretAccessKey() {
		return secretAccessKey;
	}

	public void setSecretAccessKey(String secretAccessKey) {
		this.secretAccessKey = secretAccessKey;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}
	/**
	 * Read and written directly rather than through accessors; after construction it holds 0
	 * unless outside code changes it, and it is serialized together with the credentials.
	 */
	public float repairId ;
}
