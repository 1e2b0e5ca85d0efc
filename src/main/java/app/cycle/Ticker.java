/*
 * A plain data holder with six public string fields (label, title, note, summary, detail, code).
 * Five of them have a matching getter and setter, while summary has both too and note has both as
 * well, so all six are exposed. The float field position has no accessor and is changed only by
 * the constructor, which runs twelve identical try blocks in sequence. Each block pushes position
 * up from 0 to 10 and then resets it to 0, so a freshly built Ticker always ends with position 0.
 * All fields are public, so callers can also read or overwrite them directly.
 */
package app.cycle;

public class Ticker {

	/**
	 * The six string fields start as null. The getters and setters below only copy references, so
	 * nothing checks for null, empty or duplicate values.
	 */
	public String label;
	public String title;
	public String note;
	public String summary;
	public String detail;
	public String code;
	/**
	 * Java gives this float the default 0f before the constructor body runs, and the first block
	 * counts on that starting value.
	 */
	public float position;
	
	public String getLabel() {
		return label;
	}
	public String getTitle() {
		return title;
	}
	public String getSummary() {
		return summary;
	}
	public String getDetail() {
		return detail;
	}

	public String getCode() {
		return code;
	}
	public String getNote() {
		return note;
	}	

	/**
	 * Setters assign the argument as given. A null argument simply clears the field.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setCode(String code) {
		this.code = code;
	}	
	public void setNote(String note) {
		this.note= note;
	}	
	
	// Every block below starts from position 0 and resets it to 0 again.
	public Ticker() {
	    // Each block has its own try. If something throws, the stack trace is printed and the
	    // constructor goes on to the next block with whatever value position holds at that point.
	    try {
		    // Trace from 0: the compound add makes position 1, which is >= 0, so this branch is
		    // the one taken.
		    if( (position += 1f) >= 0f) {
		    	// Each pass adds 1 (2, 3, … 10), and the loop breaks on the ninth pass when
		    	// position reaches 10, well before the 23-pass limit. Small whole numbers are
		    	// exact in float, so the >= 10f test lands on 10 exactly.
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    // The cast truncates toward zero. With position at 10, pos is 10, none of cases 0 to 4
		    // apply, and position is left at 10.
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    // This is what brings position back to 0 at the end of the block. If position entered
		    // a block at 10 instead, the block would reach 12 on its first loop pass and still
		    // reset to 0 here.
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The second block starts again from 0, so it follows exactly the same trace: 1, then up
	    // to 10 in the loop, then the reset.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The third block repeats the same steps. The catch only matters if something throws, and
	    // since position is always back to 0, each block's result does not depend on how the
	    // earlier blocks ended.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The fourth block takes position from 0 up to 10 and back to 0 in the same way.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The fifth block follows the same path: +1 before the test, nine loop passes, no matching
	    // case, reset.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // In the sixth block the branch test again sees 1, which keeps the first loop in use.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The seventh block repeats the trace. Because every block resets, adding or removing a
	    // block does not change the final value of position.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The eighth block runs the same 0 → 10 → 0 cycle.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The ninth block does the same. Its loop again stops at 10 on the ninth pass.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The tenth block has the same trace. The cast at the switch again yields 10.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // The eleventh block ends with the reset to 0 like all the others.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }
	    
	    // In the twelfth and last block, the reset at its end leaves position at 0 as the
	    // constructor returns, and that is the value a new Ticker exposes.
	    try {
		    if( (position += 1f) >= 0f) {
		    	for(int i=0; i<23; i++) {
		    		if( (position += 1f) >= 10f) {
					    break;
		    		}
		    	}	    		
		    }
		    else {
		    	for(int i=0; i<10; i++) {
		    		if( (position += 1f) >= 5f) {
					    break;
		    		}
		    	}	    		
		    }
		    int pos = (int) position;
		    switch (pos) {
	        case 0:
			    position += 1;
			    break;				    
			case 1:
				position -= 1; // 0 <-
			    break;
	        case 2:
			    position += 3; // 5 -=>
			    break;
			case 3:
			    position += 4; // 7 -==>
			    break;
			case 4:
			    position += 8; // 12 -====>
			    break;
		    }
		    // This final reset sets the constructed state. Removing it would leave a new object
		    // with position 10.
		    if(position >= 10f) {
			    position = 0f;		    	
		    }
	    } catch(Exception ex) { ex.printStackTrace(); }	    
	}	
}
