#!/usr/bin/env python3
"""Stand-in for the quotes server, which can't be had here: answers the app's sync call
POST /quotesapp/api.php?syncdata=true&aid=..&qid=..&cid=.. with {"data": [...]}, holding only
the records of quotes.json (beside this file) that are newer than the ids it is given.
Listens on 127.0.0.1:80; the app reaches it when api.example resolves here (stubs/hosts)."""
import json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'quotes.json')


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        self.rfile.read(int(self.headers.get('Content-Length') or 0))
        if url.path != '/quotesapp/api.php' or query.get('syncdata') != ['true']:
            return self.send_error(404)
        try:
            ids = {key: int(query[key][0]) for key in ('aid', 'qid', 'cid')}
        except (KeyError, ValueError):
            return self.send_error(400)
        with open(DATA) as f:
            records = json.load(f)['data']
        newer = [r for r in records if any(r[key] > ids[key] for key in ids)]
        body = json.dumps({'data': newer}).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', 80), Handler).serve_forever()
