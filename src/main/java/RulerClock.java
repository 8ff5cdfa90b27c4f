import processing.core.PApplet;

public class RulerClock extends PApplet {
    int hourColor0, hourColor1, hourColor2, hourColor3, hourColor4, hourColor5, hourColor6, hourColor7, hourColor8, hourColor9, hourColor10, hourColor11;
    public void setup() {
        background(-16770015);
    }
    public void draw() {
        // No frame clears the screen, so each call paints over the last frame, and later calls
        // cover earlier ones: seconds over minutes, hour blocks on top.
        minuteTime(); //fills the background from the top down to the current minute
        secondTime(); //fills the inner rectangle from the left up to the current second
        hourTime(); //highlights the block of the current hour
        
for(int i = 0; i < 60; i++) {
    stroke(-16723201);
    //minute ticks on the left and right edges
  line(77 , 0+8.47f*i, 78, 0+8.47f*i);
  line(723 , 0+8.47f*i, 722, 0+8.47f*i);
}
 for(int i = 0; i < 60; i++) {
     stroke(-16723201);
     // Ten pixels per tick matches sec*10, so tick i marks the end of i seconds of fill from
     // x=105.
     line( 105+10*i, 245, 105+10*i, 255);
 }

}
public void secondTime() {
    int sec = second();
    noFill();
    stroke(-16750980);
    rect(105, 85, 590, 330);
    fill(-16750980);
    // At sec=59 the bar is 590 wide, filling the outline exactly.
    rect(105, 85, sec*10, 330);
    
    if (sec == 0) {//clear the seconds bar at the start of a new minute
        // Same colour as the setup background, so this erases the previous minute's bar.
        fill(-16770015);
        stroke(-16750980);
        rect(105, 85, 590, 330);
    }
}
public void minuteTime() {
    int min = minute();
    noFill();
    noStroke();
    rect(0, 0, 800, 500);
    fill(-16764613);
    // 8.47 is about 500/59, so min=59 gives about 499.7, filling the 500-tall window.
    rect(0, 0, 800, 8.47f*min);
    
    // The bar only grows within an hour, so the full bar from minute 59 would otherwise stay.
    if (min == 0) {//clear the minutes bar at the start of a new hour
        fill(-16770015);
        noStroke();
        rect(0, 0, 800, 500);
    }
}

public void hourTime() {
    int hr = hour();
    noStroke();
    // hour() runs 0–23, and hr and hr+12 share a block, making a 12-hour dial that runs clockwise
    // from top middle.
    if (hr != 0 && hr != 12) {
        hourColor0 = -16754321;
    } else {
        hourColor0 = -16724225;
    }
    if (hr != 1 && hr != 13) {
        hourColor1 = -16754321;
    } else {
        hourColor1 = -16724225;
    }
    if (hr != 2 && hr != 14) {
        hourColor2 = -16754321;
    } else {
        hourColor2 = -16724225;
    }
    if (hr != 3 && hr != 15) {
        hourColor3 = -16754321;
    } else {
        hourColor3 = -16724225;
    }
    if (hr != 4 && hr != 16) {
        hourColor4 = -16754321;
    } else {
        hourColor4 = -16724225;
    }
    if (hr != 5 && hr != 17) {
        hourColor5 = -16754321;
    } else {
        hourColor5 = -16724225;
    }
    if (hr != 6 && hr != 18) {
        hourColor6 = -16754321;
    } else {
        hourColor6 = -16724225;
    }
    if (hr != 7 && hr != 19) {
        hourColor7 = -16754321;
    } else {
        hourColor7 = -16724225;
    }
    if (hr != 8 && hr != 20) {
        hourColor8 = -16754321;
    } else {
        hourColor8 = -16724225;
    }
    if (hr != 9 && hr != 21) {
        hourColor9 = -16754321;
    } else {
        hourColor9 = -16724225;
    }
    if (hr != 10 && hr != 22) {
        hourColor10 = -16754321;
    } else {
        hourColor10 = -16724225;
    }
    if (hr != 11 && hr != 23) {
        hourColor11 = -16754321;
    } else {
        hourColor11 = -16724225;
    }
    
    //Top middle
    fill(hourColor0);
    rect(350, 0, 100, 50);
    //Top right
    fill(hourColor1);
    rect(550, 0, 100, 50);
    //Right top
    fill(hourColor2);
    rect(750, 85, 50, 80);
    //Right middle
    fill(hourColor3);
    rect(750, 210, 50, 80);
    //Right bottom
    fill(hourColor4);
    rect(750, 335, 50, 80);
    //Bottom right
    fill(hourColor5);
    rect(550, 450, 100, 50);
    //Bottom middle
    fill(hourColor6);
    rect(350, 450, 100, 50);
    //Bottom left
    fill(hourColor7);
    rect(150, 450, 100, 50);
    //Left bottom
    fill(hourColor8);
    rect(0, 335, 50, 80);
    //Left middle
    fill(hourColor9);
    rect(0, 210, 50, 80);
    //Left top
    fill(hourColor10);
    rect(0, 85, 50, 80);
    //Top left
    fill(hourColor11);
    rect(150, 0, 100, 50);
        
}

    public void settings() {
        // Drawing coordinates assume this 800x500 size.
        size(800, 500);
    }

    static public void main(String[] passedArgs) {
        String[] appletArgs = new String[] { "RulerClock" };
        if (passedArgs != null) {
            PApplet.main(concat(appletArgs, passedArgs));
        } else {
            PApplet.main(appletArgs);
        }
    }
}
